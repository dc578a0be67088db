/*
 * Registration outcome callbacks with a state string; failure also carries an error message.
 */
package midevel.sdk;

public interface RegistrationListenerStub {
     void RegistrationSuccess(String registrationState);
     void RegistrationFailed(String registrationState,String errorMessage);
     void RegistrationCleared(String registrationState);
}
