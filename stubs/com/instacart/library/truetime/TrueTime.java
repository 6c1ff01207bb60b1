// Stand-in for the TrueTime library (network time over SNTP), which no registry here serves.
// It asks no time server: now() answers with the device clock.
package com.instacart.library.truetime;

import java.util.Date;

public class TrueTime {

    public static Date now() {
        return new Date();
    }
}
