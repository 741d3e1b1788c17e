package com.fenterix.ems.common.util;

import java.util.Vector;

/**
 * <pre>
 * Purpose:
 *  Queue is a FirstInFirstOut Queue, where the users are allowed to specify the
 *  expected capacity, it will automatically allocate the init capacity according
 *  to the reduction factor ( a percentage which ranges from 0.01 to 0.99)
 *
 * Characteristics:
 *  1. Synchronized
 *  2. enQ
 *  3. firstElement()
 *  4. deQFirstElement()
 *  5. elementAt()
 *  6. removeAllElements()
 *  7. getAllElements()
 *  8. size()
 * </pre>
 */
public class Queue {

    /** cording the elements, each element is one array */
    protected Vector arrayVect;

    /** cording the objects' count */
    private int totalCount = 0;

    /** cording the index of the first object */
    private int firstCount = 0;

    /** cording the index of the last object */
    private int lastCount  = 0;

    /** the expected object count */
    private int expectedCapacity = 0;

    /** the reduction factor */
    private float reductionFactor = (float) 0;

    /** the basic array Size */
    private int   arraySize = 0;

    public int getArraySize() {
        return arraySize;
    }

    /** The initial Number Of array elements */
    private int initialVectorSize = 10;

    /** the minimum arraySize */
    private final static int MIN_ARRAY_SIZE = 25;

    /**
     * Rejects a non-positive capacity and any factor outside (0, 1).
     */
    public Queue(int expectedCapacity, float reductionFactor)
              throws IllegalArgumentException {
        if (expectedCapacity <= 0 ||
            reductionFactor <= 0.0 ||
            reductionFactor >= 1.0) {
            throw new IllegalArgumentException();
        }
        init(expectedCapacity, reductionFactor);
    }

    private void init(int expectedCapacity, float reductionFactor) {
        this.reductionFactor = reductionFactor;
        this.expectedCapacity = expectedCapacity;
        // Elements are stored in fixed-size chunks of arraySize slots, with at least 25. For
        // example, 1000 * 0.1 gives 100. The capacity does not limit the size, because more chunks
        // are added as needed.
        arraySize = (int)(expectedCapacity * reductionFactor);
        if (arraySize < MIN_ARRAY_SIZE) {
            arraySize = MIN_ARRAY_SIZE;
        }
        arrayVect = new Vector(initialVectorSize);

        addNewObjectArray();
    }

    /**
     * For capacities of 100 or more, the chunk count hint is sqrt(capacity), capped at 100, and
     * the factor is its inverse. For example, 10000 gives 100 chunks of 100 slots, and 400 gives
     * 20, raised to the 25-slot minimum.
     */
    public Queue(int expectedCapability)  {

        if (expectedCapability < 100) {
            init(100, (float)0.5);
        } else {
            initialVectorSize = (int) Math.sqrt(expectedCapability);
            if (initialVectorSize > 100) {
                initialVectorSize = 100;
            }
            float f = (float) 1.0/initialVectorSize;
            if (f < 0.01) {
                f = (float) 0.01;

            }
            init(expectedCapability, f);
        }
    }

    public Queue()  {
        init(100, (float) 0.5);
    }


    //------- Basic Queue Operations -----------------------------//
    //   enQ, firstElement(), deQFirstElement(),
    //   deQSomeElements(), elementAt(int index)

    /**
     *  put an object into the queue and it is in last position
     *
     * @param obj Object
     */
    public synchronized void enQ(Object  obj) {

        // Null is ignored. The drain and copy methods treat null slots as empty.
        if (obj == null) {
            return;
        }
        // Starts a new chunk when the last one is full.
        Object[] tmpArray = getLastObjectArray();
        tmpArray[lastCount] = obj;
        lastCount++;
        totalCount++;
    }

    /** return the first element of the queue,
     * null if there is no element here
     *
     * @return Object
     */
    synchronized public Object firstElement() {
        if (totalCount == 0) {
            return null;
        }
        Object[] firstArray = (Object[]) arrayVect.firstElement();
        return firstArray[firstCount];
    }

    /** return and remove the first element of the queue,
     * null if there is no element here
     *
     * @return Object
     */
    synchronized public Object deQFirstElement() {

        if (totalCount == 0) {
            return null;
        }
        Object[] firstArray = (Object[]) arrayVect.firstElement();
        Object toBeReturn = firstArray[firstCount];
        firstArray[firstCount] = null;
        firstCount ++;
        totalCount --;
        // Once the queue is empty it is reset to one fresh chunk, so indexes restart at 0.
        if (totalCount == 0)  {
            // totally clean up
            cleanUpEveryThing();
            return toBeReturn;
        }
        // A fully consumed first chunk is dropped.
        if (firstCount >= arraySize) {
            arrayVect.removeElementAt(0);
            firstCount = 0;
        }
        return toBeReturn;
    }

    /** return and remove the remaining elements of the first array,
     * null if there is no element here
     *
     * @return Vector
     */
    public synchronized Vector deQSomeElements() {
        if (totalCount == 0) {
            return null;
        }
        Object[] firstArray = (Object[]) arrayVect.firstElement();
        Vector tmpObjVect = new Vector(arraySize - firstCount + 10);
        int k = 0;
        Object obj;
        for (int i = firstCount; i < arraySize; i++) {
            obj = firstArray[i];
            if (obj != null) {
                tmpObjVect.addElement(obj);
                k ++;
            }
        }
        totalCount -= k;
        // If the first chunk was also the last, the queue is now empty and is reset.
        if (totalCount <= 0) {
            // totally clean up
            totalCount = 0;
            cleanUpEveryThing();
        } else {
            arrayVect.removeElementAt(0);
            firstCount = 0;
        }
        return tmpObjVect;
    }

    /** return the nth element
     * note, in case of index >= totalCount or index < 0, an
     * ArrayIndexOutOfBoundsException will be thrown.
     *
     * @param index int
     * @return Object
     */
    synchronized public Object elementAt(int index) {
        if (index >= totalCount) {
            throw new ArrayIndexOutOfBoundsException(""+index + " >= "+totalCount);
        }

        if (index < 0) {
            throw new ArrayIndexOutOfBoundsException(""+index+ " < 0 ");
        }

        // Maps a logical index through the chunks. With arraySize 25, firstCount 20 and index 7,
        // the position is 27, which is chunk 1, slot 2.
        int arrayIndex = (index+firstCount) / arraySize;
        int objectIndex = (index + firstCount) % arraySize;
        Object[] elementArray = (Object[])arrayVect.elementAt(arrayIndex);
        return elementArray[objectIndex];
    }

    /**
     * remove all elements
     */
    synchronized public void removeAllElements() {
        Object[] anArray = null;
        for (int i=0; i< arrayVect.size(); i++) {
            anArray = (Object[]) arrayVect.elementAt(i);
            if (anArray != null)    {
                for (int j=0; j<arraySize; j++) {
                    anArray[j] = null;
                }
            }
        }
        // total clean up
        cleanUpEveryThing();
    }

    /**
     * return a vector containing all elements in this queue
     *
     * @return Vector
     */
    synchronized public Vector getAllElements() {
        // The result is in FIFO order, because chunks are visited in order and consumed slots hold
        // null.
        Vector objVect = new Vector(totalCount+10);
        if (totalCount == 0) {
            return objVect;
        }
        Object[] anArray = null;
        Object obj;

        for (int i=0; i < arrayVect.size(); i++) {
            anArray = (Object[]) arrayVect.elementAt(i);
            if (anArray != null) {
                for (int j=0; j < arraySize; j++) {
                    obj = anArray[j];

                    if (obj != null) {
                        objVect.addElement(obj);
                    }
                }

            }
        }
        return objVect;
    }


    //-----------------------------------------------------------//
    //        Some Status Operation - size();
    //-----------------------------------------------------------//

    /** return the object count within the queue
     *
     * @return int
     */
    public int size() {
        return totalCount;
    }

    //-----------------------------------------------------------//
    //                 Private Operations
    //-----------------------------------------------------------//

    /** allocate a new array and put it inside the Vector
     */
    private void addNewObjectArray() {
        Object[] anArray = new Object[arraySize];
        arrayVect.addElement(anArray);
    }

    /** return the last object array
     *
     * @return Object[]
     */
    private Object[] getLastObjectArray() {
        if (lastCount >= arraySize) {
            addNewObjectArray();
            lastCount =0;
        }
        return (Object[]) arrayVect.lastElement();
    }

    private Object[] getFirstObjectArray() {
        return (Object[])arrayVect.firstElement();
    }

    /** reset the queue to a single empty array with all counters at 0
     */
    private void cleanUpEveryThing() {
        // Leaves exactly one empty chunk, as after construction, so enQ always has a chunk to
        // write into.
        arrayVect.removeAllElements();
        firstCount = 0;
        lastCount = 0;
        totalCount = 0;
        addNewObjectArray();
    }
}
