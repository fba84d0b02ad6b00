package com.lordaria.api;

/**
 * Shared constants used when building API requests.
 */
public class ApiConstant {

    /**
     * A string representation of an empty GUID
     */
    public static final String EMPTY_GUID = "00000000-0000-0000-0000-000000000000";
}
