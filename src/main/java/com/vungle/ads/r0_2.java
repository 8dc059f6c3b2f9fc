package com.vungle.ads;

/**
 * Holds two int resource ids. The fields are static but not final.
 */
public final class r0_2 {
    public static int omid_session_client_v1_5_7 = 2131886134;
    public static int omsdk_v1_5_7 = 2131886136;

    /**
     * The private constructor prevents instances.
     */
    private r0_2() {}
}
