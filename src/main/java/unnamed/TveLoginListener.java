/*
 * Declares the two callbacks that deliver login and canIPlay results.
 */
package unnamed;

public interface TveLoginListener {

    void onLoginResult(LoginResponseResult LoginResponseResult);
    
    void onCanIPlayResult(CanIPlayResponseResult canIPlayResponseResult);
}
