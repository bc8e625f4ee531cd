package eventindex;

import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/** EventBus's subscriber index (org.greenrobot.eventbus.meta.SubscriberInfoIndex) under the app's name. */
public interface SubscriberIndex extends SubscriberInfoIndex {
    @Override
    SubscriberDescriptor getSubscriberInfo(Class<?> subscriberClass);
}
