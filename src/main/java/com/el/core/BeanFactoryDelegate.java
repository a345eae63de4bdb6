/*
 * Contract for creating a bean by class name through a Spring autowire-capable factory.
 */
package com.el.core;

import org.springframework.beans.factory.config.AutowireCapableBeanFactory;

public interface BeanFactoryDelegate {
    Object createBean(String beanClassName, AutowireCapableBeanFactory beanFactory) throws Throwable;
}
