package sellatec.space.multipreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ProviderRunnable implements Runnable {
	final BuilderChangeListener owner;

	ProviderRunnable(BuilderChangeListener owner) {
		this.owner = owner;
	}

	@Override public final void run() {
		final Function1<Boolean, Unit> function = owner.linked.getCallback();
		// With no callback there is nothing to notify, and the value is only read when one exists.
		if (function != null) {
			function.invoke(owner.linked.getValue());
		}
	}
}
