/*
 * Wait condition over a SimpleMessageQueue, handed to TimedWait, true whenever isFull() reports
 * false.
 */
package com.fenterix.ems.fm.arch;

class NotFullCondition extends TimedWait {
    private SimpleMessageQueue mq_;

    public NotFullCondition(SimpleMessageQueue mq) {
        super(mq);
        this.mq_ = mq;
    }

    @Override
    public boolean condition() {
        return !this.mq_.isFull();
    }
}
