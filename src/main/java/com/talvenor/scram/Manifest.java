package com.talvenor.scram;

public final class Manifest {
    public static final class permission {
        /**
         * Fully qualified permission name, prefixed with the package com.talvenor.scram.
         */
        public static final String C2D_MESSAGE="com.talvenor.scram.permission.C2D_MESSAGE";
    }
}
