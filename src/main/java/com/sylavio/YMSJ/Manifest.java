package com.sylavio.YMSJ;

    public final class Manifest {
        public static final class permission {
            /**
             * Full package-qualified name of this custom permission, kept as a constant.
             */
            public static final String JPUSH_MESSAGE =
                    "com.sylavio.YMSJ.permission.JPUSH_MESSAGE";
        }
    }
