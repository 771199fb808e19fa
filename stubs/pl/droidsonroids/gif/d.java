/*
 * Stand-in for the GIF decoding error of pl.droidsonroids.gif (android-gif-drawable), whose .aar
 * holds a native decoder that cannot load on the JVM. Thrown when a GIF cannot be read.
 */
package pl.droidsonroids.gif;

import java.io.IOException;

public class d extends IOException {
    public d(String message) {
        super(message);
    }
}
