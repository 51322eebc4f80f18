package com.quanotor.mudboyparent.views.photoview;

/**
 * Marker interface for views that host a {@link PhotoViewAttacher}.
 * 
 * 
 */
public interface AttacherHost {

}
