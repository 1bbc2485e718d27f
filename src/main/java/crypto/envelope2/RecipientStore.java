package crypto.envelope2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RecipientStore {

	private Map <RecipientId,Object> recipients = new HashMap <RecipientId,Object> ();
	
	public RecipientStore(
			Collection     recipients)
		{
	        Iterator it = recipients.iterator();
	        
	        while (it.hasNext())
	        {
	            RecipientInfo   recipient = (RecipientInfo)it.next();
	            
	            RecipientId rid = recipient.getRecipientId();
	            
	            Object value = this.recipients.get(rid);

	            if (value == null)
	            {
	                this.recipients.put(rid, recipient);
	            }
	            else
	            {
	                List list;

	                if (value instanceof List)  {
	                    list = (List)value;
	                } else {
	                    list = new ArrayList();

	                    list.add(value);

	                    this.recipients.put(rid, list);
	                }

	                list.add(recipient);
	            }
	        }
		}

    

    /**
     * Return the first RecipientInfo object that matches the
     * passed in selector. Null if there are no matches.
     *
     * @param selector to identify a recipient
     * @return a single RecipientInfo object. Null if none matches.
     */
    public RecipientInfo getRecipient(
        RecipientId selector)
    {
        Object match = recipients.get(selector);

        if (match instanceof List)
        {
            return (RecipientInfo)((List)match).get(0);
        }
        else
        {
            return (RecipientInfo)match;
        }
    }

    /**
     * Return all recipients in the collection
     *
     * @return a collection of recipients.
     */
    public Collection getAllRecipients()
    {
        List all = new ArrayList(this.recipients.size());
        
        for (Object match : this.recipients.values()) {   
            if (match instanceof List)
            {
                all.addAll((List)match);
            }
            else
            {
                all.add(match);
            }
        }
        return all;
    }
    
    /**
     * Return possible empty collection with recipients matching the passed in RecipientId
     *
     * @param selector a selector for identifying the RecipientInfo objects of interest
     * @return a collection of RecipientInfo objects.
     */
    public Collection getRecipientsFor(RecipientId selector)
    {
        Object match = recipients.get(selector);

        if (match instanceof List)
        {
            return new ArrayList((List)match);
        }
        else if (match != null)
        {
            return Collections.singletonList(match);
        }
        else
        {
            return new ArrayList();
        }
    }


    public int size2()
    {
        int total = 0;

        for (Object match : this.recipients.values()) {        
            if (match instanceof List)
            {
                total += ((List)match).size();
            }
            else
            {
                total += 1;
            }
        }

        return total;
    }

}
