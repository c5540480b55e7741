/*
 * open binds a fresh manual-flush Hibernate session to the current thread under the session
 * factory key. close unbinds and closes it, and next does both, so later reads start with an empty
 * session cache.
 */
package com.jd.ty;

import org.hibernate.FlushMode;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.orm.hibernate3.SessionFactoryUtils;
import org.springframework.orm.hibernate3.SessionHolder;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * 测试用：像 OpenSessionInViewFilter 一样，一个“请求”绑定一个 Hibernate 会话
 */
public class RequestScope {
	private final SessionFactory sessionFactory;

	public RequestScope(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	public void open() {
		Session session = sessionFactory.openSession();
		session.setFlushMode(FlushMode.MANUAL);
		TransactionSynchronizationManager.bindResource(sessionFactory, new SessionHolder(session));
	}

	public void close() {
		// unbindResource throws IllegalStateException when nothing is bound, so close must follow
		// an open.
		SessionHolder holder = (SessionHolder) TransactionSynchronizationManager.unbindResource(sessionFactory);
		SessionFactoryUtils.closeSession(holder.getSession());
	}

	public void next() {
		close();
		open();
	}
}
