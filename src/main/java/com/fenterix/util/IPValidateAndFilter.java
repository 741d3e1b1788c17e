package com.fenterix.util;

public class IPValidateAndFilter {
    private String ipLowerLimit="0.0.0.0";
    private String ipUpperLimit="255.255.255.255";
    private String destIP=ipLowerLimit;
    
    public IPValidateAndFilter(String ipLowerLimit, String ipUpperLimit, String destIP ){
        this.ipLowerLimit=ipLowerLimit;
        this.ipUpperLimit=ipUpperLimit;
        this.destIP=destIP;
    }
    
    public IPValidateAndFilter(){
    }
    
    /** judge whether the ipAddresss is rightful*/
    public boolean ipValidate( String ipAddress ){
        int byteValue=0;
        int index1=0;
        int index2=0;
        String one=null;
        // Reads four dot-separated parts, the last running to the end of the string; anything
        // after a fourth dot is ignored, so "1.2.3.4.5" passes.
        for(int i=0;i<4;i++){
            index2=ipAddress.indexOf(".",index1);
            if(index2==-1)
                index2=ipAddress.length();
            one=ipAddress.substring(index1,index2);
            byteValue=Integer.parseInt(one);
            if((byteValue>255)||(byteValue<0)){
               System.out.println("the input ip is invalid");
               return false;
            }
            index1=index2+1;
        }
        return true;
    }
    /**convert string to int[], separated by "."*/
    public int[] parseIPString2Bytes( String ipAddress){
        int[] ret=new int[4];
        // A null or literal "null" address yields {0,0,0,0}, not null.
        if((ipAddress==null)||(ipAddress.equalsIgnoreCase("null")))
            return ret;
        int index1=0;
        int index2=0;
        String one=null;
        for(int i=0;i<4;i++){
            index2=ipAddress.indexOf(".",index1);
            if(index2==-1)
                index2=ipAddress.length();
            one=ipAddress.substring(index1,index2);
            // Parts that SwingCommon.isStringNull flags are stored as 0 instead of being parsed.
            if( SwingCommon.isStringNull(one ) )
                ret[i]=0;
            else
                ret[i]=Integer.parseInt(one);
            // An out-of-range part returns null rather than the partly filled array.
            if((ret[i]>255)||(ret[i]<0)){
               System.out.println("the input ip is invalid");
               return null;
            }
            index1=index2+1;
        }
        return ret;
        
    }
    
    public boolean doCompare(){
        int[] retLower=parseIPString2Bytes( ipLowerLimit );
        int[] retUpper=parseIPString2Bytes( ipUpperLimit );
        int[] retDest=parseIPString2Bytes( destIP );
        boolean flag1=false;
        boolean flag2=false;
             
        if( retDest[0]<retLower[0]  )
            flag1=false;
        else if( retDest[0]>retLower[0] )
            flag1=true;
        else if( retDest[1]<retLower[1] )
            flag1=false;
        else if( retDest[1]>retLower[1] )
            flag1=true;
        else if( retDest[2]<retLower[2] )
            flag1=false;
        else if( retDest[2]>retLower[2] )
            flag1=true;
        else if( retDest[3]>=retLower[3] )
            flag1=true;
        else
            flag1=false;
        
        // Mirror test for dest <= upper, also inclusive, so dest equal to upper passes.
        if( retDest[0]>retUpper[0]  )
            flag2=false;
        else if( retDest[0]<retUpper[0] )
            flag2=true;
        else if( retDest[1]>retUpper[1] )
            flag2=false;
        else if( retDest[1]<retUpper[1] )
            flag2=true;
        else if( retDest[2]>retUpper[2] )
            flag2=false;
        else if( retDest[2]<retUpper[2] )
            flag2=true;
        else if( retDest[3]<=retUpper[3] )
            flag2=true;
        else
            flag2=false;
        return (flag1&&flag2);
    }
}
