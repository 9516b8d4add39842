/*
 * Supplies ProcessIntentController instances for Dagger; the controller takes no dependencies, so
 * one shared factory object serves every caller and each get call constructs a new controller.
 */
package mobi.garlavel.common.mobi.garlavel.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ProcessIntentController_Factory implements Factory<ProcessIntentController> {
    @Override // javax.inject.Provider
    public ProcessIntentController get() {
        return newInstance();
    }

    public static ProcessIntentController_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static ProcessIntentController newInstance() {
        return new ProcessIntentController();
    }

    // Lazily created shared factory instance
    private static final class InstanceHolder {
        /**
         * The JVM initializes this holder class only on the first getInstance call, and class
         * initialization is thread-safe, so INSTANCE is built once without explicit locking.
         */
        private static final ProcessIntentController_Factory INSTANCE = new ProcessIntentController_Factory();

        static ProcessIntentController_Factory getInstance() {
            return INSTANCE;
        }
    }
}
