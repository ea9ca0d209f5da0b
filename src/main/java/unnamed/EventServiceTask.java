package unnamed;

import kotlin.Unit;
import li.gkd.app.service.EventService;

/**
 * mode selects the branch: 0 subscribes a listener, and any other value handles an event batch.
 */
public final class EventServiceTask implements Invokable {
    public final byte mode;
    public final EventService service;

    public EventServiceTask(EventService service, byte mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final Object transform(Object value) {
        switch (this.mode) {
            case 0:{
                EventListener listener = (EventListener) value;
                EventService instance = EventService.instance;
                // The selector is formatted from the config value current at call time; later
                // config changes do not alter this subscription.
                String selector = ConfigReader.format((ConfigData) ConfigHolder.config.getValue());
                ServiceCallback handler = new ServiceCallback(this.service, (byte) 1);
                PropertyReference[] properties = Subscriptions.properties;
                SelectorSubscription subscription = new SelectorSubscription(selector, handler);
                listener.subscribe(EventChannels.main, subscription);
                return Unit.INSTANCE;
            }
            case 1:
            default:{
                EventBatch batch = (EventBatch) value;
                EventService instance = EventService.instance;
                java.util.List events = this.service.events;
                BatchKey key = new BatchKeys((byte) 26);
                int count = events.size();
                BatchTransform first = new BatchTransform(key, events, (byte) 6);
                BatchFilter second = new BatchFilter(events, (byte) 14);
                BatchSource third = new BatchSource(events);
                BatchWindow fourth = new BatchWindow(802480018, true, third);
                Buffer buffer = batch.buffer;
                CacheEntry entry = new CacheEntry(first, second, fourth, (byte) 16);
                // events.size() should never be negative; this guard only fails an assertion.
                if (count < 0) {
                    Assertions.fail("size should be >=0");
                }

                // An empty queue adds no chunk. Example: itemCount 10 and count 3 give a chunk
                // starting at 10, and itemCount becomes 13.
                if (count != 0) {
                    BufferChunk chunk = new BufferChunk(buffer.itemCount, count, entry);
                    buffer.itemCount += count;
                    ((ChunkList) buffer.chunks).add(chunk);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
