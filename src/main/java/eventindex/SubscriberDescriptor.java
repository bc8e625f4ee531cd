package eventindex;

import org.greenrobot.eventbus.meta.SubscriberInfo;

/** EventBus's SubscriberInfo under the app's name: the handlers of one subscriber class. */
public interface SubscriberDescriptor extends SubscriberInfo {
    Class<?> subscriberClass();
}
