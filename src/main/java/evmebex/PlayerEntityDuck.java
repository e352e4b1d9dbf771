/*
 * Per-player hooks reached by casting a player to this interface; SWFTSneaks calls only the
 * spin-drill and knock-blast setters, from network actions 8 to 10.
 */
package evmebex;

public interface PlayerEntityDuck {
	boolean swft$canDoubleJump();

	void swft$useDoubleJump();

	boolean swft$hasJumped();

	int swft$getRunningTicks();

	void swft$resetRunningTicks();

	void swft$beginStep(double targetY);

	void swft$setSpinDrillActive(boolean active);

	boolean swft$isSpinDrillActive();

	void swft$setKnockBlastArmed(boolean armed);

	boolean swft$isKnockBlastArmed();

	boolean swft$isCrouchCharged();

	void swft$consumeCrouchCharge();
}
