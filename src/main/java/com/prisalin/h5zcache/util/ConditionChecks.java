package com.prisalin.h5zcache.util;

/**
 * Simple static methods to be called at the start of your own methods to verify
 * correct arguments and state.
 *
 */
public class ConditionChecks {

    private ConditionChecks() {

    }

    /**
     * Ensures that an object reference is not null.  Upon failure, throws
     * {@link NullPointerException} with the given message.
     *
     * @param errorMessage the exception message to use if the check fails
     * @throws NullPointerException if reference is null
     */
    public static <T> T checkNotNull(T reference,
                                     String errorMessage) {
        // Returns the argument, so the check can be used inline in an assignment.
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    public static boolean isEmpty(String s){
        // Only null or length 0 count as empty. A blank string such as " " passes.
        return s == null || s.length() == 0;
    }

    public static String checkStrNotNull(String str,String errorMessage){
        // An empty string throws NullPointerException too, the same as null.
        if(isEmpty(str)){
            throw new NullPointerException(errorMessage);
        }
        return str;
    }

    public static Object[] checkArrayNotNull(Object[] args,String errorMessage){
        // An empty array is rejected the same way as null.
        if(args == null || args.length == 0){
            throw new NullPointerException(errorMessage);
        }
        return args;
    }
}
