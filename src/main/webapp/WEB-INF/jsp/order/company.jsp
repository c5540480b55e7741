<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%><%@ taglib prefix="s" uri="/struts-tags"%>
<html>
<head><title>企业订单</title></head>
<body>
<h2><s:property value="company.custCompanyName"/></h2>
<h3>订单 <a href="orderInfo.action">新增订单</a></h3>
<table border="1">
	<tr><th>#</th><th>客户</th><th>业务员</th><th>项目类型</th><th>成交时间</th><th>课程费用</th><th>项目属性</th><th></th></tr>
	<s:iterator value="company.customerOrders" status="st">
	<tr>
		<td><s:property value="#st.count"/></td>
		<td><s:property value="customer.customerName"/></td>
		<td><s:property value="employee.employeeName"/></td>
		<td><s:property value="projectType.dictionarySubName"/></td>
		<td><s:date name="dealDate" format="yyyy-MM-dd"/></td>
		<td><s:property value="proCost"/></td>
		<td><s:iterator value="projectAttrValues"><s:property value="projectAttribute.attrName"/>: <s:property value="attrValue"/>; </s:iterator></td>
		<td><a href="deleteOrder.action?id=<s:property value="#st.count"/>">删除</a></td>
	</tr>
	</s:iterator>
</table>
<h3>交流记录 <a href="logInfo.action">新增记录</a></h3>
<table border="1">
	<tr><th>#</th><th>年份</th><th>内容</th><th></th></tr>
	<s:iterator value="company.appreciationLog" status="st">
	<tr>
		<td><s:property value="#st.count"/></td>
		<td><s:property value="appreYear"/></td>
		<td><s:property value="appreComments"/></td>
		<td><a href="deleteLog.action?id=<s:property value="#st.count"/>">删除</a></td>
	</tr>
	</s:iterator>
</table>
<form action="saveCompany.action" method="post"><input type="submit" value="保存到数据库"/> <a href="execute.action">返回</a></form>
</body>
</html>
