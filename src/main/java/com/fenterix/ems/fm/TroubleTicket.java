/*
 * Holds one trouble ticket as plain fields. The ticket can be filled from a Properties object and
 * turned back into one: setProperties reads a key only when it is present, and getProperty always
 * writes number, the three times and priority, but writes text fields only when they are non-null.
 */
package com.fenterix.ems.fm;

import java.util.Properties;

public class TroubleTicket
{
    private int number;
    private String status ;
    /**
     * The three times start at -1 and keep that value until something sets them.
     */
    private long createTime =-1;
    private long closeTime =-1;
    private long assignTime =-1;
    private String description ;
    private String comment ;
    private String owner ;
    private int priority =0 ;
    private String source ;
    private String suggestedAction ;
    public TroubleTicket(){
      number =0;
    }

    public void setProperties(Properties prop){
        String val = null ;
        // number is never read here, so a Properties round trip leaves it unchanged.
        if ((val= prop.getProperty("status"))!=null) status =val;
        // A value that fails to parse is ignored and the field keeps its previous value; for
        // example, createTime "abc" leaves -1.
        if ((val= prop.getProperty("createTime"))!=null) try{
            createTime=Long.parseLong(val);
        }catch (Exception e){
        }
        if ((val= prop.getProperty("closeTime"))!=null) try{
            closeTime=Long.parseLong(val);
        }catch (Exception e){
        }
        if ((val= prop.getProperty("assignTime"))!=null)try{
            assignTime=Long.parseLong(val);
        }catch (Exception e){
        }
        if ((val= prop.getProperty("description"))!=null) description =val;
        if ((val= prop.getProperty("comment"))!=null) comment =val;
        if ((val= prop.getProperty("owner"))!=null) owner =val;
        // Same rule as for the times: "high" leaves priority at its current value, which is 0 on a
        // new ticket.
        if ((val= prop.getProperty("priority"))!=null) try{
            priority =Integer.parseInt(val);
        }catch (Exception e){
        }

        if ((val= prop.getProperty("source"))!=null) source =val;
        if ((val= prop.getProperty("suggestedAction"))!=null) suggestedAction =val;
    }
    public Properties getProperty(){
        Properties prop =new Properties();
        // The int fields are turned into text by string concatenation, so number 7 becomes "7".
        prop.setProperty("number",number+"");
        if (status != null) prop.setProperty("status",  status );
        prop.setProperty("createTime",createTime+"" );
        prop.setProperty("closeTime",closeTime+"" );
        prop.setProperty("assignTime",assignTime+"" );
        if (description != null) prop.setProperty("description",description  );
        if (comment != null) prop.setProperty("comment",   comment);
        if (owner != null) prop.setProperty("owner",   owner );
        prop.setProperty("priority",priority+"" );
        if (source != null) prop.setProperty("source",   source );
        if (suggestedAction != null) prop.setProperty("suggestedAction",  suggestedAction );
        return prop;
    }
    public int getNumber(){
        return number;
    }
    public void setNumber(int num){
      number =num ;
    }
     public String getStatus(){
        return status;
    }
    public void setStatus(String sta){
      status =sta ;
    }

    public long getCreateTime(){
        return createTime;
    }
    public void setCreateTime(long l){
      createTime =l ;
    }
    public long getCloseTime(){
        return closeTime;
    }
    public void setCloseTime(long l ){
      closeTime =l ;
    }
    public long getAssignTime(){
        return assignTime;
    }
    public void setAssignTime(long l){
      assignTime =l ;
    }
    public String getDescriptio(){
        return description;
    }
    public void setDescriptio(String sta){
      description =sta ;
    }
    public String getComment(){
        return comment;
    }
    public void setComment(String sta){
      comment =sta ;
    }
    public String getOwner(){
        return owner;
    }
    public void setOwner(String sta){
      owner =sta ;
    }
    public int getPriority(){
        return priority;
    }
    public void setPriorityr(int i){
      priority =i ;
    }
    public String getSource(){
        return source;
    }
    public void setSource(String sta){
      source =sta ;
    }
    public String getSuggestedAction(){
        return suggestedAction;
    }
    public void setSuggestedAction(String sta){
      suggestedAction =sta ;
    }
}
