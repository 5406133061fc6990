/*
 * Derives a name from a string as its hashCode in decimal text.
 */
package com.melmerio.person_comm_library.helper;

public class Hash {
    
    public static String getHashName(String imageUri){
        return String.valueOf(imageUri.hashCode());
    }
}
