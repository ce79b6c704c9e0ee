/*
 * Names set bits 0 to 2 of a target mask, joined with "|". For example, 5 gives
 * PREVIEW|IMAGE_CAPTURE, 0 gives an empty string, and higher bits are not read.
 */
package utils;

import java.util.StringJoiner;

public class Targets {
    public static String describe(int targets) {
        String[] all = {"PREVIEW", "VIDEO_CAPTURE", "IMAGE_CAPTURE"};
        StringJoiner names = new StringJoiner("|");
        for (int i = 0; i < 3; i++) {
            if ((targets >> i & 1) != 0) {
                names.add(all[i]);
            }
        }
        return names.toString();
    }
}
