/*
 * Passes a document load result on to its holder. Errors go to the shared state's failure handler.
 * Success stores the document and builds a PageReader on an executor chosen by SDK level, then
 * flushes the state's queue to its handler.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class ResultForwarder extends ResultCallback2 {
    public final ProcessorHolder owner;

    public ResultForwarder(ProcessorHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(Throwable e) {
        owner.state.onFailure(e);
    }

    @Override
    public final void onSuccess(DocumentHandle document) {
        ProcessorHolder holder = owner;
        holder.document = document;
        holder.reader = new PageReader(holder.document, holder.state.pageSize, holder.state.pageCount, Build.VERSION.SDK_INT >= 34 ? ExecutorFactory.create() : ResultCallback2.defaultExecutor());
        QueueState state = holder.state;
        ArrayList<Object> pending = new ArrayList<>();
        ((ReadWriteLock) state.lock).writeLock().lock();
        try {
            state.mode = 1;
            pending.addAll(state.queue);
            state.queue.clear();
        } finally {
            ((ReadWriteLock) state.lock).writeLock().unlock();
        }
        state.handler.post(new QueueRunnable(pending, state.mode, null));
    }
}
