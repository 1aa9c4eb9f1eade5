package unnamed;

/**
 * Class containing the details of sign In result. If given login fails SignInResult delivers a error message and details
 */
public class SignInResult {
    private LoginResult status;
    private String userMessage;
    private String devMessage;

    /**
     * Nothing is checked, and the fields cannot change after construction. On success the user
     * message can be empty, as SignInMessageHandler sends it.
     */
    public SignInResult( LoginResult status, String userMessage, String devMessage ) {
        this.status = status;
        this.userMessage = userMessage; //Showed for user on screen
        this.devMessage = devMessage; // Used for development purpose, detail info for developers
    }

    public LoginResult getStatus() {
        return status;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public String getDevMessage() {
        return devMessage;
    }

}
