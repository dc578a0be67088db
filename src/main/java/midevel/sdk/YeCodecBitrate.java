/*
 * Enumerates six fixed codec bitrates, each carrying its number. fromInt and toInt convert between
 * the number and the constant in both directions. Both are protected static, so they are callable
 * only within midevel.sdk.
 */
package midevel.sdk;

public enum YeCodecBitrate {
    TEN(10),
    FIFTEEN(15),
    TWENTY(20),
    THIRTY_SIX(36),
    SIXTY_FOUR(64),
    ONE_HUNDRED_AND_TWENTY_EIGHT(128);

    protected final int mValue;

    YeCodecBitrate(int value) {
        mValue = value;
    }

    /**
     * Accepts only the six listed numbers. For example, 32 throws a RuntimeException rather than
     * rounding to a neighboring value.
     */
    protected static YeCodecBitrate fromInt(int value) throws RuntimeException {

        switch (value) {
            case 10:
                return TEN;
            case 15:
                return FIFTEEN;
            case 20:
                return TWENTY;
            case 36:
                return THIRTY_SIX;
            case 64:
                return SIXTY_FOUR;
            case 128:
                return ONE_HUNDRED_AND_TWENTY_EIGHT;
        }

        throw new RuntimeException("Unhandled enum value "+value+" for YeAudioType");
    }

    /**
     * Compares against each constant in turn, so any non-null value returns the same number as its
     * mValue; only null falls through to the throw.
     */
    protected static int toInt(YeCodecBitrate yeCodecBitrate) throws RuntimeException {

        if (yeCodecBitrate == TEN) return 10;
        if (yeCodecBitrate == FIFTEEN) return 15;
        if (yeCodecBitrate == TWENTY) return 20;
        if (yeCodecBitrate == THIRTY_SIX) return 36;
        if (yeCodecBitrate == SIXTY_FOUR) return 64;
        if (yeCodecBitrate == ONE_HUNDRED_AND_TWENTY_EIGHT) return 128;

        throw new RuntimeException("Unhandled enum value "+yeCodecBitrate+" form YeCodecBitrate");
    }
}
