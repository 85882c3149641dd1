package com.appgo.lib.model;

/**
 * Stand-in for the ad SDK's ad record, handed to AdListener. The project reads none of its members.
 */
public class AdBase {
}
