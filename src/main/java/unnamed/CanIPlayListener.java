/*
 * Declares one callback that receives a canIPlay result.
 */
package unnamed;

public interface CanIPlayListener {

	void onCanIPlayResult(CanIPlayResponseResult canIPlayResponseResult);

}
