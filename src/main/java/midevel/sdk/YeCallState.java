/*
 * Mirrors the library's call states as an SDK enum. fromInt maps each library constant to the one
 * with the same name. Each constant also carries an int code, which toInt returns.
 */
package midevel.sdk;

import org.linphone.core.Call;

public enum  YeCallState {
	 Idle(0),
     IncomingReceived(1),
     /**
      * Codes skip 2: after IncomingReceived(1) the next constant is OutgoingInit(3), so codes are
      * not ordinals.
      */
     OutgoingInit(3),
     OutgoingProgress(4),
     OutgoingRinging(5),
     OutgoingEarlyMedia(6),
     Connected(7),
     StreamsRunning(8),
     Pausing(9),
     Paused(10),
     Resuming(11),
     Referred(12),
     Error(13),
     End(14),
     PausedByRemote(15),
     UpdatedByRemote(16),
     IncomingEarlyMedia(17),
     Updating(18),
     Released(19),
     EarlyUpdatedByRemote(20),
     EarlyUpdating(21)
    ;


    protected final int mValue;
    
    YeCallState(int value) {
        mValue = value;
    }


    /**
     * Despite its name, it takes a Call.State enum rather than an int and maps it by constant
     * name, not by numeric code.
     */
    public static YeCallState fromInt(Call.State value) throws RuntimeException {

        switch (value) {
            case Idle: return Idle; 
            case IncomingReceived: return IncomingReceived; 
            case OutgoingInit: return OutgoingInit; 
            case OutgoingProgress: return OutgoingProgress; 
            case OutgoingRinging: return OutgoingRinging; 
            case OutgoingEarlyMedia: return OutgoingEarlyMedia; 
            case Connected: return Connected; 
            case StreamsRunning: return StreamsRunning; 
            case Pausing: return Pausing; 
            case Paused: return Paused; 
            case Resuming: return Resuming; 
            case Referred: return Referred;
            case Error: return Error; 
            case End: return End; 
            case PausedByRemote: return PausedByRemote; 
            case UpdatedByRemote: return UpdatedByRemote; 
            case IncomingEarlyMedia: return IncomingEarlyMedia; 
            case Updating: return Updating; 
            case Released: return Released; 
            case EarlyUpdatedByRemote: return EarlyUpdatedByRemote; 
            case EarlyUpdating: return EarlyUpdating; 
        }

        // Reached only for a Call.State constant not listed above; a null argument fails earlier
        // at the switch with a NullPointerException.
        throw new RuntimeException("Unhandled enum value "+value+" for callState");
    }


    /**
     * Returns the code given to the constant. For example, Connected gives 7, while its ordinal()
     * is 6, because the codes run one ahead of the ordinals from OutgoingInit onward.
     */
    public int toInt() {

        return mValue;
    }
}
