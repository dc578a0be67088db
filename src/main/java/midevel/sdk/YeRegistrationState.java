/*
 * Mirrors the library's RegistrationState as five SDK constants with int codes 0 to 4, which here
 * equal their ordinals.
 */
package midevel.sdk;

import org.linphone.core.RegistrationState;

public enum YeRegistrationState {
	None(0),
    Progress(1),
    Ok(2),
    Cleared(3),
    Failed(4);

    protected final int mValue;
    
    YeRegistrationState(int value) {
        mValue = value;
    }


    /**
     * Maps by constant name. An unlisted library state throws a RuntimeException, and null throws
     * a NullPointerException at the switch.
     */
    public static YeRegistrationState fromInt(RegistrationState value) throws RuntimeException {

        switch (value) {
            case None: return None;
            case Progress: return Progress;
            case Ok: return Ok;
            case Cleared: return Cleared;    
            case Failed: return Failed;  
        }

        throw new RuntimeException("Unhandled enum value "+value+" for YeRegistrationState");
    }


    public int toInt() {

        return mValue;
    }
}
