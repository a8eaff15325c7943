// Stand-in for the User Messaging Platform Dagger component (SDK not available here): one per process, wiring the consent providers.
package userconsent;

import android.content.Context;

import factory.InstanceFactory;

import java.util.concurrent.Executor;

public final class AppComponent {
    private static AppComponent instance;

    public final InstanceFactory instanceFactory;
    public final DataSource dataSource = new DataSource();
    public final ProviderRef storeProvider;
    public final ProviderRef settingsProvider;
    public final ProviderRef executor;
    public final ProviderRef consentProvider;
    public final ProviderRef formProvider;

    private AppComponent(Context appContext) {
        instanceFactory = new InstanceFactory(appContext);
        settingsProvider = instanceFactory;
        ConsentStore store = new ConsentStore(appContext);
        storeProvider = new InstanceFactory(store);
        Executor mainExecutor = MainThread.handler::post;
        executor = new InstanceFactory(mainExecutor);
        consentProvider = new InstanceFactory(new ComponentHolder(new ConsentUpdater(mainExecutor, store), store));
        formProvider = ProviderRef.cached((ProviderRef) () -> new FormBuilder(this));
    }

    public static synchronized AppComponent create(Context context) {
        if (instance == null) {
            instance = new AppComponent(context.getApplicationContext());
        }
        return instance;
    }
}
