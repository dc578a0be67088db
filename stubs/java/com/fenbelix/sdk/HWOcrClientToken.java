// Stand-in for the phone-number OCR SDK's cloud OCR token holder (com.fenbelix.sdk.HWOcrClientToken): the
// code keeps a field of this type and never fetches a token, so it has no members.
package com.fenbelix.sdk;

public class HWOcrClientToken {
}
