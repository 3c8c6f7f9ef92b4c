package garbeMex.cursConsoleData.deviceInfo.analytics;

/** The last user record UserIdentityProvider.setProfile keeps (id, name, token). */
public class Profile {

    public String id;
    public String name;
    public String token;

}
