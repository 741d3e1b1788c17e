/*
 * Wait condition over a SimpleMessageQueue, handed to TimedWait, true whenever isEmpty() reports
 * false.
 */
package com.fenterix.ems.fm.arch;

class NotEmptyCondition extends TimedWait {
    private SimpleMessageQueue mq_;

    public NotEmptyCondition(SimpleMessageQueue mq) {
        super(mq);
        this.mq_ = mq;
    }

    @Override
    public boolean condition() {
        return !this.mq_.isEmpty();
    }
}
