/*
 * Mutable wrapper around one float named message, read with getMessage and replaced with
 * setMessage.
 */
package com.oblatia.moon.main.bean;

public class SetUpEvent {
    private float message;
    
    public SetUpEvent(float message){
        this.message=message;
    }
    
    public float getMessage(){
        return message;
    }
    
    public void setMessage(float message){
        this.message=message;
    }
}
