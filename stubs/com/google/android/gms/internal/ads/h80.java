// Stand-in for the Play services ads holder BufferTable sets up (obfuscated name h80, instance o).
package com.google.android.gms.internal.ads;

public class h80 {
    public static h80 o;
}
