package eventindex;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;

/** EventBus's SimpleSubscriberInfo under the app's name: a subscriber class and its handlers, by name and event type. */
public class IndexedSubscriberDescriptor extends SimpleSubscriberInfo implements SubscriberDescriptor {

    public IndexedSubscriberDescriptor(Class<?> subscriberClass, boolean shouldCheckSuperclass,
                                       SubscriberMethodDescriptor[] methods) {
        super(subscriberClass, shouldCheckSuperclass, methods);
    }

    @Override
    public Class<?> subscriberClass() {
        return getSubscriberClass();
    }
}
