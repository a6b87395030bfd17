// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder: only the type is used.
package com.shuyu.gsyvideoplayer.builder;

public class GSYVideoOptionBuilder {
}
