package event.bus.core;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** The app's event bus: greenrobot EventBus, delivering to the methods marked @EventSubscriber. */
public class EventBusManager {
    private static final EventBusManager INSTANCE = new EventBusManager();

    private final EventBus bus = EventBus.builder().addIndex(EventBusManager::subscriberInfo).build();

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }

    private static SubscriberInfo subscriberInfo(Class<?> type) {
        List<SubscriberMethodInfo> methods = new ArrayList<>();
        for (Method method : type.getDeclaredMethods()) {
            EventSubscriber subscriber = method.getAnnotation(EventSubscriber.class);
            if (subscriber != null) {
                methods.add(new SubscriberMethodInfo(method.getName(), method.getParameterTypes()[0], subscriber.threadMode()));
            }
        }
        return new SimpleSubscriberInfo(type, true, methods.toArray(new SubscriberMethodInfo[0]));
    }
}
