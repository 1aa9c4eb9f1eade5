/*
 * Link progress; every value except Idle makes isLinkBusy return true.
 */
package unnamed;

enum LinkState {
    Idle, Register, InProgress

}
