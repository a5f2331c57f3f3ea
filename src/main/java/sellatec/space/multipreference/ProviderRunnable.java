package sellatec.space.multipreference;

final class ProviderRunnable implements Runnable {
	final BuilderChangeListener owner;

	ProviderRunnable(BuilderChangeListener owner) {
		this.owner = owner;
	}

	@Override public final void run() {
		// Runs the syncer, which does nothing when none is set.
		owner.getLinked().sync();
	}
}
