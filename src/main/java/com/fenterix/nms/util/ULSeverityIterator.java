package com.fenterix.nms.util;

import java.util.NoSuchElementException;

/**
 * This class works as an iterator for navigating among the valid severity
 * levels.
 * This class allows a step size so that one could choose any valid level other
 * than the adjacent levels.
 * Public methods include facilities for navigating in both left and right
 * directions (1: left, 2: right).
 */
public class ULSeverityIterator{

	//member variables
	private static ULSeverityInfo sevInfo = null;
	/**
	 * Indexes into ULSeverityInfo's list. The clear cell spans clearIndexLeft..clearIndexRight.
	 * Direction 1 is left and 2 is right. currentIndex stays -1 until the cursor is positioned.
	 */
	private int direction,currentIndex,clearIndexLeft,clearIndexRight,lastIndex;

	/**
	 * Constructor which accepts left limit and right limit of clear cell.
	 * @param clearIndexLeft Left limit of clear cell.
	 * @param clearIndexRight Right limit of clear cell.
	 */
	ULSeverityIterator(int clearIndexLeft, int clearIndexRight){
		// sevInfo is static, so every constructor reassigns the one instance that all iterators
		// share.
		sevInfo = ULSeverityInfo.getInstance();
		this.clearIndexLeft = clearIndexLeft;
		this.clearIndexRight = clearIndexRight;
		this.currentIndex = -1;
		this.direction = 1;
		lastIndex = sevInfo.getSeverityCount(3) - 1;
	}

	/**
	 * Method which moves the cursor to the highest severity in the direction
	 * of the highest severity reported by ULSeverityInfo.
	 * @return boolean <b>True</b> if the cursor could be moved.
	 * 				   <b>False</b> otherwise.
	 */
	public boolean moveToHighest(){
		return moveToHighest(sevInfo.getDirectionOfHighestSeverity());
	}
	
	/**
	 * Method which moves cursor to top of the stack with specified direction 
	 * (i.e. left-most cell (move direction:1->left ) or 
	 * 		   right-most cell(moveDirection:2->right).
	 * @param moveDirection The direction of movement.
	 * @return boolean <b>True</b> if the cursor could be moved to specified 
	 * 				   position, else
	 * 				   <b>False</b>.
	 */
	public boolean moveToHighest(int moveDirection){
		
		if (moveDirection != 1 && moveDirection != 2){
			return false;
		}
		
		this.direction = moveDirection;
		
		if (moveDirection == 1){
			// When the clear cell starts at index 0, there is no severity to its left.
			if (clearIndexLeft == 0){
				return false;
			}
			currentIndex = 0;
		}else{
			if (clearIndexRight == lastIndex){
				return false;
			}
			currentIndex = lastIndex;
		}
		return true;
	}

	/**
	 * Method which makes the cursor point at the clear cell.
	 * @return boolean <b>True</b> after moving the cursor.
	 */
	public boolean moveToClear(){
		if (direction == 1){
			currentIndex = clearIndexLeft;
		}else if(direction == 2){
			currentIndex = clearIndexRight;
		}
		return true;
	}
	
	/**
	 * Method which gets the next severity in the list.(Next one step forward)
	 * @return the next severity 
	 */
	public int getNext(){
		return getNext(1);
	}

	
	/**
	 * Method which gets the severity the given number of steps forward.
	 * @return the next severity 
	 */
	public int getNext(int step){
		
		// Bounds are checked against the whole list, so the cursor may land inside the clear cell.
		int nextIndex = currentIndex + step;
		if (nextIndex < 0 || nextIndex > lastIndex){
			throw new NoSuchElementException("No next element available.");
		}
		
		currentIndex = nextIndex;
		updateDirection();
		return sevInfo.getSeverity(currentIndex);
	}

	/**
	 * Method which gets the previous severity in the list.(back one step)
	 * @return the previous severity 
	 */
	public int getPrevious(){
		return getPrevious(1);
	}
	
	/**
	 * Method which gets the severity the given number of steps back.
	 * @return the previous severity 
	 */
	public int getPrevious(int step){

		int nextIndex = currentIndex - step;

		if (nextIndex < 0 || nextIndex > lastIndex){
			throw new NoSuchElementException("No previous element available.");
		}
		currentIndex = nextIndex;
		updateDirection();
		return sevInfo.getSeverity(currentIndex);
	}

	/**
	 * Method which gets the severity in the stack pointed by cursor.
	 * @return The severity.
	 */
	public int getCurrent(){
		// An unpositioned cursor is moved to index 0 and reads from there.
		if (currentIndex < 0){
			currentIndex = 0;
		}

		return sevInfo.getSeverity(currentIndex);
	}

	/**
	 * Method which gets the next valid severity that is more critical than
	 * the previous one.
	 * @return The severity.
	 */
	public int getNextCriticality(){		
		return getNextCriticality(1);		
	}
	
	
	/**
	 * Method which gets the next valid severity that is more critical than
	 * the previous one.
	 * @return The severity.
	 */
	public int getNextCriticality(int step){		
		// The cursor moves away from the clear cell and skips over it. For example, with direction
		// 1, current 2 and step 5, the index clamps to 0.
		if(direction == 1){
			currentIndex = currentIndex -step;
			if(currentIndex < 0){
				currentIndex = 0;
			}else if(currentIndex >= clearIndexLeft && currentIndex <= clearIndexRight){
				currentIndex = clearIndexLeft -1;
			}
		}else{
			currentIndex = currentIndex + step;
			if(currentIndex > lastIndex){
				currentIndex = lastIndex;
			}else if(currentIndex >= clearIndexLeft && currentIndex <= clearIndexRight){
				currentIndex = clearIndexRight + 1;
			}	
		}
		updateDirection();
		return sevInfo.getSeverity(currentIndex);
	}
	
	public int getPreviousCriticality(){
			return getPreviousCriticality(1);
	}
	
	/**
	 * Method which gets the previous valid severity that is less critical than
	 * the previous one.
	 * @return The severity
	 */	
	public int getPreviousCriticality(int step){
		// The cursor moves toward the clear cell but stops just outside it. For example, with
		// direction 2, clearIndexRight 5, current 6 and step 1, the index stays at 6.
		if(direction == 1){
			currentIndex = currentIndex + step;
			if(currentIndex >= clearIndexLeft){
				currentIndex = clearIndexLeft-1;
			}
		}else{
			currentIndex = currentIndex - step;
			if(currentIndex  <= clearIndexRight){
				currentIndex = clearIndexRight + 1;
			}
		}
		updateDirection();
		return sevInfo.getSeverity(currentIndex);
	}
	
	/**
	 * Method which gets the direction in which the user is traveling.
	 * @return The direction.
	 */
	public int getDirection(){
		return direction;
	}
	
	private void updateDirection(){
		// Inside the clear cell the previous direction is kept.
		if(currentIndex < clearIndexLeft){
			direction = 1;
		}else if(currentIndex > clearIndexRight){
			direction = 2;
		}
	}
}
