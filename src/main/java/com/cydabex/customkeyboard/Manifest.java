/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant for code.
 */
package com.cydabex.customkeyboard;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.english.hindi.all.languages.text.chat.keyboard.translator.transliteration.permission.C2D_MESSAGE";
    }

}
