package com.lordaria.api;

/**
 * Shared constants used when building API requests.
 */
public class ApiConstant {

    /**
     * A string representation of an empty GUID
     */
    public static final String EMPTY_GUID = "00000000-0000-0000-0000-000000000000";

    /**
     * The system property that sets the server's base URL, and its default: the stub server on
     * this machine.
     */
    public static final String BASE_URL_PROPERTY = "lordaria.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://localhost:8089/";
}
