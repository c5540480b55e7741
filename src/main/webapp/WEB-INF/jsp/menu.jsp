<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%><%@ taglib prefix="s" uri="/struts-tags"%>
<ul class="menu">
<s:iterator value="functions">
	<s:if test="children.size() > 0">
	<li><s:property value="functionName"/>
		<ul>
		<s:iterator value="children">
			<li><a href="<s:url namespace="%{nameSpace}" action="execute"/>"><s:property value="functionName"/></a></li>
		</s:iterator>
		</ul>
	</li>
	</s:if>
</s:iterator>
</ul>
