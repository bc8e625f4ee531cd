package eventindex;

import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** EventBus's SubscriberMethodInfo under the app's name: one handler (posting thread, priority 0, not sticky). */
public class SubscriberMethodDescriptor extends SubscriberMethodInfo {

    public SubscriberMethodDescriptor(String methodName, Class<?> eventType) {
        super(methodName, eventType);
    }
}
