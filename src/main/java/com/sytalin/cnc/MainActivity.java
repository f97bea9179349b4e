/*
 * Declares an Android activity whose behaviour comes entirely from Capacitor's BridgeActivity,
 * which it leaves unchanged.
 */
package com.sytalin.cnc;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
