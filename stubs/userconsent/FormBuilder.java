// Stand-in for the User Messaging Platform consent-form loader (SDK not available here): no form data is available.
package userconsent;

import di.DelegateSlot;
import factory.InstanceFactory;

public final class FormBuilder {
    public final ProviderRef formDataRef = () -> null;
    public final ProviderRef componentProvider;

    public FormBuilder(AppComponent component) {
        DelegateSlot slot = new DelegateSlot(0, false);
        slot.delegate = component;
        this.componentProvider = new InstanceFactory(slot);
    }
}
