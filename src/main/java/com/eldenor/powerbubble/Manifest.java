/*
 * Holds the app's permission name as a string constant in a nested class.
 */
package com.eldenor.powerbubble;

public final class Manifest {
    
    public Manifest() {
        
    }
    
    public static final class permission {
        public static final String C2D_MESSAGE = "com.eldenor.powerbubble.permission.C2D_MESSAGE";
        
        public permission() {
            
        }
        
    }
    
}
