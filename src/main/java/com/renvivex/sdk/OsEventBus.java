/*
 * Delivers events pushed through OpenSDK to annotated methods on registered objects. register
 * scans a subscriber's own declared methods for @OnEventOfOS and records a Subscription per method
 * under its parameter type. For each event type it also registers one LibMcuCallback with OpenSDK,
 * which turns incoming JSON into an event object and posts it. Posting looks up subscriptions by
 * the event's exact class and queues each one on a HandlerPoster for the main or background
 * looper, which later invokes the method reflectively. The two maps are guarded by this object's
 * lock, and unregister marks subscriptions inactive so events already queued for them are dropped.
 */
package com.renvivex.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.renvivex.sdk.eventbus.EventBusRuntimeException;
import com.renvivex.sdk.eventbus.OnEventOfOS;
import com.renvivex.sdk.eventbus.ThreadMode;
import com.renvivex.sdk.internal.model.LibMcuCallback;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.util.ParseUtil;
import com.renvivex.sdk.util.RLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class OsEventBus {

    /**
     * Created lazily in getInstance; volatile so the double-checked locking there publishes a
     * fully built bus to other threads.
     */
    private static volatile OsEventBus sInstance;

    /**
     * Keyed by the parameter type of subscriber methods. Keys are added in subscribe but never
     * removed here, so a type stays findable by findEventType after its last subscriber leaves.
     * Lists are copy-on-write so posting can iterate a snapshot while unregister removes entries.
     */
    private final Map<Class, CopyOnWriteArrayList<Subscription>> mSubscriptionsByEventType = new HashMap<>();
    /**
     * Holds at most one callback per event type, shared by every subscriber of that type. It is
     * registered with OpenSDK when the first subscriber of the type appears and removed in dispose
     * once the type's list is empty.
     */
    private Map<Class, LibMcuCallback.Stub> mLibMcuCallbackMap = new HashMap<>();
    /**
     * Reverse index used by isRegistered and unregister; a subscriber with two methods for the
     * same type has that type listed twice.
     */
    private final Map<Object, List<Class<?>>> mTypesBySubscriber = new HashMap<>();
    /**
     * Both posters stop a drain pass after 10 ms and re-post themselves; the background one runs
     * on BackgroundThread's looper.
     */
    private HandlerPoster mMainThreadPoster = new HandlerPoster(Looper.getMainLooper(), 10);
    private HandlerPoster mBackgroundThreadPoster = new HandlerPoster(BackgroundThread.get().getLooper(), 10);

    private OsEventBus() {
    }

    public static OsEventBus getInstance() {
        // The first check avoids locking once the bus exists; the second check, under the class
        // lock, stops two racing threads from each building a bus.
        if (sInstance == null) {
            synchronized (OsEventBus.class) {
                if (sInstance == null) {
                    sInstance = new OsEventBus();
                }
            }
        }
        return sInstance;
    }

    /**
     * Synchronized with unregister and the lookups so both maps change as one step. A second
     * register call for the same object only logs and returns.
     */
    public synchronized void register(Object subscriber) {
        if (isRegistered(subscriber)) {
            RLog.e("OsEventBus", subscriber.getClass().getSimpleName()
                    + " has been registered. It can not be registered again");
            return;
        }

        Class<?> subscriberClass = subscriber.getClass();
        // getDeclaredMethods returns only methods declared on the subscriber's own class, so
        // annotated methods inherited from a superclass are not subscribed.
        Method[] methods = subscriberClass.getDeclaredMethods();
        for (Method method : methods) {
            OnEventOfOS onEvent = method.getAnnotation(OnEventOfOS.class);
            if (onEvent == null) {
                continue;
            }

            // Throws EventBusRuntimeException for a method without exactly one parameter or with
            // disallowed modifiers, and the exception propagates out of register.
            checkMethod(method);
            Class<?> eventType = method.getParameterTypes()[0];
            SubscriberMethod subscriberMethod = new SubscriberMethod(eventType, method, onEvent.threadMode());
            subscribe(subscriber, subscriberMethod);
            // The callback is per type, not per subscriber, so a later subscriber of an already
            // bridged type only adds its Subscription.
            if (mLibMcuCallbackMap.containsKey(eventType)) {
                continue;
            }

            LibMcuCallback.Stub callback = new LibMcuCallback.Stub() {
                @Override
                public void onCall(String json) throws RemoteException {
                    // The response name must equal the fully qualified class name of a subscribed
                    // type. Its params JSON is parsed into that class with fastjson and then
                    // posted.
                    SDKResponse response = ParseUtil.decodeJSON(json, SDKResponse.class);
                    Class<?> responseType = findEventType(response.getResponseName());
                    if (responseType == null) {
                        Log.e("OsEventBus", "Error: unknown event type " + response.getResponseName());
                        return;
                    }
                    post(JSON.parseObject(response.getParamsJson(), responseType));
                }
            };
            mLibMcuCallbackMap.put(eventType, callback);
            OpenSDK.getInstance().registerCallback(eventType, callback);
        }

        // A subscriber still lacks an entry in mTypesBySubscriber only when no annotated method
        // was found, which is what this check detects.
        if (!isRegistered(subscriber)) {
            RLog.e("OsEventBus", subscriber.getClass().getSimpleName()
                    + " has no OnEventOfOS method(s) to been registered! Register failed!");
        }
    }

    public synchronized void unregister(Object subscriber) {
        if (!isRegistered(subscriber)) {
            RLog.e("OsEventBus", subscriber.getClass().getSimpleName()
                    + " has not been registered. It can not be unregistered");
            return;
        }

        List<Class<?>> subscribedTypes = mTypesBySubscriber.get(subscriber);
        if (subscribedTypes != null) {
            dispose(subscriber, subscribedTypes);
        } else {
            Log.w("OsEventBus", "Subscriber to unregister was not registered before: " + subscriber.getClass());
        }
    }

    /**
     * For each type, deactivates and removes this subscriber's subscriptions, then unregisters the
     * shared OpenSDK callback only when no subscriber of that type remains. Example: objects X and
     * Y both subscribe to type A; disposing X leaves one entry, so the callback stays, and
     * disposing Y empties the list, so remove returns the callback and it is unregistered. A type
     * listed twice finds the callback already removed the second time, so remove yields null.
     */
    private void dispose(Object subscriber, List<Class<?>> subscribedTypes) {
        for (Class<?> eventType : subscribedTypes) {
            unsubscribeByEventType(subscriber, eventType);
            LibMcuCallback.Stub callback = mSubscriptionsByEventType.get(eventType).isEmpty() ? mLibMcuCallbackMap.remove(eventType) : null;
            if (callback != null) {
                OpenSDK.getInstance().unregisterCallback(eventType, callback);
            }
        }
        mTypesBySubscriber.remove(subscriber);
    }

    /**
     * Rejects a method unless it takes exactly one parameter, has the public bit, and shares no
     * bit with the numeric mask in the second test.
     */
    private void checkMethod(Method method) {
        //check argument parameter
        Class<?>[] parameterTypes = method.getParameterTypes();
        if (parameterTypes.length != 1) {
            throw new EventBusRuntimeException("@Subscribe method " + method.getName()
                    + "must have exactly 1 parameter but has " + parameterTypes.length);
        }

        //Check method modifiers
        int modifiers = method.getModifiers();
        if ((modifiers & Modifier.PUBLIC) == 0 || (modifiers & 1096) > 0) {
            throw new EventBusRuntimeException(method.getName()
                    + " is a illegal @Subscribe method: must be public, non-static, and non-abstract");
        }
    }

    /**
     * Builds the Subscription and records it in both maps. A Subscription equal to one already
     * listed, meaning the same subscriber instance with an equal SubscriberMethod, throws instead
     * of being added twice.
     */
    private void subscribe(Object subscriber, SubscriberMethod subscriberMethod) {
        Class<?> eventType = subscriberMethod.eventType;
        //construct subscription
        Subscription newSubscription = new Subscription(subscriber, subscriberMethod);
        //get subscriber list by eventType
        CopyOnWriteArrayList<Subscription> subscriptions = mSubscriptionsByEventType.get(eventType);
        if (subscriptions == null) {
            //filter subscriber list is null, construct new subscriber list object, and put it in Map set by eventType
            subscriptions = new CopyOnWriteArrayList<>();
            mSubscriptionsByEventType.put(eventType, subscriptions);
        } else {
            //check whether the event has been listened by the subscriber
            if (subscriptions.contains(newSubscription)) {
                throw new EventBusRuntimeException("Subscriber " + subscriber.getClass()
                        + " already registered to event " + eventType);
            }
        }

        List<Class<?>> subscribedEvents = mTypesBySubscriber.get(subscriber);
        if (subscribedEvents == null) {
            subscribedEvents = new ArrayList<>();
            mTypesBySubscriber.put(subscriber, subscribedEvents);
        }
        subscribedEvents.add(eventType);
        subscriptions.add(newSubscription);
    }

    /**
     * Compares subscribers by identity, matching Subscription.equals. Clearing active before
     * removal matters because events for this subscription may already sit in a HandlerPoster
     * queue, and handleMessage skips inactive ones. Removing from the copy-on-write list while
     * iterating is allowed because its iterator walks a snapshot.
     */
    private void unsubscribeByEventType(Object subscriber, Class<?> eventType) {
        List<Subscription> subscriptions = mSubscriptionsByEventType.get(eventType);
        if (subscriptions != null) {
            for (Iterator<Subscription> iterator = subscriptions.iterator(); iterator.hasNext(); ) {
                Subscription subscription = iterator.next();
                if (subscription.subscriber == subscriber) {
                    subscription.active = false;
                    subscriptions.remove(subscription);
                }
            }
        }
    }

    /**
     * Uses the reverse map, so an object whose register call found no annotated methods reports
     * false.
     */
    public synchronized boolean isRegistered(Object subscriber) {
        return mTypesBySubscriber.containsKey(subscriber);
    }

    /**
     * Linear scan over subscribed types comparing fully qualified class names. A null name, or a
     * name with no subscribed class, returns null, which makes onCall log and drop the message.
     */
    private synchronized Class<?> findEventType(String name) {
        if (name == null) {
            return null;
        }
        for (Class<?> type : mSubscriptionsByEventType.keySet()) {
            if (name.equals(type.getName())) {
                return type;
            }
        }
        return null;
    }

    private synchronized void post(Object event) {
        if (!postSingleEventForEventType(event)) {
            Log.e("OsEventBus", "No subscribers registered for event " + event.getClass());
        }
    }

    /**
     * Matches only the event's exact runtime class, so subscribers to a superclass or interface of
     * it are not reached. Returns false when the type was never subscribed or its list is now
     * empty. Iterating outside the lock works because the copy-on-write list yields a stable
     * snapshot.
     */
    private boolean postSingleEventForEventType(Object event) {
        CopyOnWriteArrayList<Subscription> subscriptions;
        Class<?> eventClass = event.getClass();
        synchronized (this) {
            // get subscriber list by eventType from map set
            subscriptions = mSubscriptionsByEventType.get(eventClass);
        }
        if (subscriptions != null && !subscriptions.isEmpty()) {
            for (Subscription subscription : subscriptions) {
                postToSubscription(subscription, event);
            }
            return true;
        }
        return false;
    }

    /**
     * Only MAIN and BACKGROUND are handled; any other ThreadMode constant throws
     * IllegalStateException on the posting thread.
     */
    private void postToSubscription(Subscription subscription, Object event) {
        ThreadMode threadMode = subscription.subscriberMethod.threadMode;
        switch (threadMode) {
            case MAIN:
                mMainThreadPoster.enqueue(subscription, event);
                break;

            case BACKGROUND:
                mBackgroundThreadPoster.enqueue(subscription, event);
                break;

            default:
                throw new IllegalStateException("Unknown thread mode: " + threadMode);
        }
    }

    /**
     * Called by a HandlerPoster on its looper thread. An exception thrown by the subscriber method
     * arrives wrapped in InvocationTargetException and is rethrown as EventBusRuntimeException,
     * which handleMessage passes on after clearing its flag.
     */
    void invokeSubscriber(Subscription subscription, Object event) {
        try {
            subscription.subscriberMethod.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            throw new EventBusRuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }

    /**
     * Describes one annotated method. Equality compares the toString form: declaring class, method
     * name, event type name and thread mode. Equal objects therefore share the declaring class and
     * name, so hashing on the Method keeps equal objects hashing alike.
     */
    class SubscriberMethod {
        Class<?> eventType;
        Method method;
        ThreadMode threadMode;

        SubscriberMethod(Class<?> eventType, Method method, ThreadMode threadMode) {
            this.eventType = eventType;
            this.method = method;
            this.threadMode = threadMode;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof SubscriberMethod) {
                SubscriberMethod otherMethod = (SubscriberMethod) other;
                return this.toString().equals(otherMethod.toString());
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return method.hashCode();
        }

        @Override
        public String toString() {
            return method.getDeclaringClass().getName() + "." + method.getName() + "(" + eventType.getName() + ") in " + threadMode.name();
        }
    }

    /**
     * Pairs a subscriber instance with one of its methods, and equality requires the very same
     * subscriber object. active starts true and is cleared only in unsubscribeByEventType; it is
     * volatile because poster threads read it without the bus lock.
     */
    final class Subscription {
        final Object subscriber;
        final SubscriberMethod subscriberMethod;
        volatile boolean active;

        Subscription(Object subscriber, SubscriberMethod subscriberMethod) {
            this.subscriber = subscriber;
            this.subscriberMethod = subscriberMethod;
            this.active = true;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Subscription)) {
                return false;
            } else {
                Subscription otherSubscription = (Subscription)other;
                return this.subscriber == otherSubscription.subscriber && this.subscriberMethod.equals(otherSubscription.subscriberMethod);
            }
        }

        @Override
        public int hashCode() {
            return this.subscriber.hashCode() + this.subscriberMethod.hashCode();
        }
    }

    /**
     * Runs queued deliveries on one looper. handlerActive tracks whether a drain message is
     * outstanding: enqueue sends a message only when none is pending, and the drain clears the
     * flag once the queue is empty, so at most one drain is pending at a time.
     */
    static final class HandlerPoster extends Handler {
        private final ConcurrentLinkedQueue<PendingPost> queue = new ConcurrentLinkedQueue<>();
        private final int maxMillisInsideHandleMessage;
        private boolean handlerActive;

        HandlerPoster(Looper looper, int maxMillisInsideHandleMessage) {
            super(looper);
            this.maxMillisInsideHandleMessage = maxMillisInsideHandleMessage;
        }

        /**
         * The queue add and the flag test happen under the poster's lock, pairing with the locked
         * re-check in getPendingPost. Either the running drain sees the new item, or it has
         * already cleared the flag and this call sends a fresh message.
         */
        void enqueue(Subscription subscription, Object event) {
            PendingPost pendingPost = PendingPost.obtainPendingPost(subscription, event);
            synchronized (this) {
                this.queue.add(pendingPost);
                if (!this.handlerActive) {
                    this.handlerActive = true;
                    if (!this.sendMessage(this.obtainMessage())) {
                        throw new EventBusRuntimeException("Could not send handler message");
                    }
                }
            }
        }

        /**
         * Drains until the queue is empty or the time budget is used up. Example: with a budget of
         * 10, a pass starting at uptime 1000 that finishes a delivery at 1012 sees 12 ≥ 10, sends
         * another message and returns, so other work on the looper runs before the rest is
         * delivered.
         */
        @Override
        public void handleMessage(Message msg) {
            try {
                long started = SystemClock.uptimeMillis();
                while (true) {
                    PendingPost pendingPost = this.getPendingPost();
                    if (pendingPost == null) {
                        this.handlerActive = false;
                        return;
                    }

                    Object event = pendingPost.event;
                    Subscription subscription = pendingPost.subscription;
                    // Event and subscription are copied to locals first because release clears
                    // these fields and returns the object to the shared pool.
                    PendingPost.releasePendingPost(pendingPost);
                    if (subscription != null && subscription.active) {
                        OsEventBus.getInstance().invokeSubscriber(subscription, event);
                    }

                    if (SystemClock.uptimeMillis() - started >= this.maxMillisInsideHandleMessage) {
                        if (!this.sendMessage(this.obtainMessage())) {
                            throw new EventBusRuntimeException("Could not send handler message");
                        }
                        this.handlerActive = true;
                        return;
                    }
                }
            } catch (Throwable e) {
                this.handlerActive = false;
                throw e;
            }
        }

        /**
         * The first poll takes no lock. Only when it finds nothing is the queue polled again under
         * the lock and the flag cleared, closing the gap with enqueue.
         */
        private PendingPost getPendingPost() {
            PendingPost pendingPost = this.queue.poll();
            if (pendingPost == null) {
                synchronized (this) {
                    pendingPost = this.queue.poll();
                    if (pendingPost == null) {
                        this.handlerActive = false;
                        return null;
                    }
                }
            }
            return pendingPost;
        }
    }

    /**
     * Pooled carrier of one event and its subscription, so frequent posting reuses objects instead
     * of allocating; the pool is shared by both posters and guarded by its own lock.
     */
    static class PendingPost {
        private static final List<PendingPost> pendingPostPool = new ArrayList<>();
        PendingPost next;
        Object event;
        Subscription subscription;

        private PendingPost(Object event, Subscription subscription) {
            this.event = event;
            this.subscription = subscription;
        }

        /**
         * Takes the last pooled object when one exists and overwrites all its fields; an empty
         * pool falls back to allocation.
         */
        static PendingPost obtainPendingPost(Subscription subscription, Object event) {
            List<PendingPost> pool = PendingPost.pendingPostPool;
            synchronized (pool) {
                int size = pool.size();
                if (size > 0) {
                    PendingPost pendingPost = pool.remove(size - 1);
                    pendingPost.event = event;
                    pendingPost.subscription = subscription;
                    pendingPost.next = null;
                    return pendingPost;
                }
            }
            return new PendingPost(event, subscription);
        }

        /**
         * Clears references so pooled objects don't keep events or subscribers reachable. The
         * object is kept only while the pool holds fewer than 10000; beyond that it is left for
         * garbage collection.
         */
        static void releasePendingPost(PendingPost pendingPost) {
            pendingPost.event = null;
            pendingPost.subscription = null;
            pendingPost.next = null;
            List<PendingPost> pool = PendingPost.pendingPostPool;
            synchronized (pool) {
                if (pool.size() < 10000) {
                    pool.add(pendingPost);
                }
            }
        }
    }
}
